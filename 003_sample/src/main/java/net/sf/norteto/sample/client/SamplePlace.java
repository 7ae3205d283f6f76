/*
 * A GWT place that carries one event string, with a tokenizer that uses that string itself as the
 * history token.
 */
package net.sf.norteto.sample.client;

import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceTokenizer;

public class SamplePlace extends Place {
	private String event;

	public SamplePlace(String event) {
		this.event = event;
	}
	
	public String getEvent() {
		return event;
	}

	public static class Tokenizer implements PlaceTokenizer<SamplePlace> {
	    @Override
	    public String getToken(SamplePlace place) {
	      // Token and event are the same string, so getPlace(getToken(p)) rebuilds a place with an
	      // equal event; a null event yields a null token.
	      return place.getEvent();
	    }
	 
	    @Override
	    public SamplePlace getPlace(String token) {
	      return new SamplePlace(token);
	    }
	  }
}
