/*
 * Supplies an application's resource path, activity and place-history mappers and default place.
 * The activity mapper and the initialise step both receive the ClientContext the application runs
 * in.
 */
package net.sf.norteto.presentation.activity;

import com.google.gwt.activity.shared.ActivityMapper;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceHistoryMapper;

public interface ApplicationContext {

    String resourcePath();

    ActivityMapper activityMapper(ClientContext clientContext);

    PlaceHistoryMapper placeHistoryMapper();

    Place defaultPlace();

    void initialise(ClientContext clientContext);

}
