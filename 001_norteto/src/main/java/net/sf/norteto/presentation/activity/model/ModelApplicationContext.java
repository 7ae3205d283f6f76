package net.sf.norteto.presentation.activity.model;

import com.google.gwt.activity.shared.Activity;
import com.google.gwt.activity.shared.ActivityMapper;
import com.google.gwt.core.client.GWT;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceHistoryMapper;

import net.sf.norteto.presentation.activity.ApplicationContext;
import net.sf.norteto.presentation.activity.ClientContext;

/**
 * An application of model places: each ModelPlace is shown by a ModelActivity, and the resources are
 * served under "resources/" beside the host page.
 */
public abstract class ModelApplicationContext implements ApplicationContext {

	@Override
	public String resourcePath() {
		return GWT.getHostPageBaseURL() + "resources/";
	}

	@Override
	public ActivityMapper activityMapper(final ClientContext clientContext) {
		return new ActivityMapper() {

			@Override
			public Activity getActivity(Place place) {
				return place instanceof ModelPlace ? new ModelActivity((ModelPlace) place, clientContext) : null;
			}
		};
	}

	@Override
	public PlaceHistoryMapper placeHistoryMapper() {
		return GWT.create(ModelPlaceHistoryMapper.class);
	}
}
