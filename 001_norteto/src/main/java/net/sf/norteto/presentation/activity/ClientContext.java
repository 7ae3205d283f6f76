/*
 * Services an application's activities draw on: navigation to places, the view, widget and
 * model-view factories, model support, status messages, event raising and asynchronous model and
 * content calls. Each asynchronous operation takes a callback with one success method and one
 * failure method, and each callback method receives the principle string the request was made for.
 */
package net.sf.norteto.presentation.activity;

import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.place.shared.Place;

import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.shared.ModelSupport;
import net.sf.norteto.presentation.activity.model.ModelViewFactory;
import net.sf.norteto.presentation.view.ViewFactory;
import net.sf.norteto.presentation.widget.WidgetFactory;

public interface ClientContext {

    /**
     * Receives the loaded model or a failure message for the principle passed to loadModel.
     */
    public interface ModelAsynchCall {

        void modelReady(String principle, AttributeMetadata model);

        void modelFail(String principle, String message);
    }

    public interface RetrieveContentAsynchCall {

        void contentReady(String principle, String content);

        void contentFail(String principle, String message);
    }

    /**
     * On success the callback receives a version string; on failure it receives a message.
     */
    public interface StoreContentAsynchCall {

        void storeSuccess(String principle, String version);

        void storeFail(String principle, String message);
    }

    void gotoPlace(Place place);

    ViewFactory getViewFactory();

    ModelSupport getModelSupport();

    WidgetFactory getWidgetFactory();

    ModelViewFactory getModelViewFactory();

    void raiseStatusMessage(String statusMessage);

    /**
     * The flag marks the status message as an error; the single-argument form takes no such flag.
     */
    void raiseStatusMessage(String statusMessage, boolean error);

    void clearStatusMessage();

    void raiseEvent(GwtEvent<?> event);

    void loadModel(String modelPrinciple, ModelAsynchCall callback);

    void retrieveContent(String contentPrinciple, String version, RetrieveContentAsynchCall callback);

    /**
     * Sends a version along with the principle; the outcome arrives through the store callback.
     */
    void storeContent(String contentPrinciple, String version, StoreContentAsynchCall callback);

}
