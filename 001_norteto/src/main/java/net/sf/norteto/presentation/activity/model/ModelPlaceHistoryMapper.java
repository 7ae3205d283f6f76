/*
 * Declares a GWT place history mapper whose generated implementation converts places and tokens
 * through ModelPlace.Tokenizer.
 */
package net.sf.norteto.presentation.activity.model;

import com.google.gwt.place.shared.PlaceHistoryMapper;
import com.google.gwt.place.shared.WithTokenizers;

@WithTokenizers(ModelPlace.Tokenizer.class)
public interface ModelPlaceHistoryMapper extends PlaceHistoryMapper {
}
