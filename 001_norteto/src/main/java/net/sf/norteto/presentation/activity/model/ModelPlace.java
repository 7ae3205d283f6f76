package net.sf.norteto.presentation.activity.model;

import com.google.gwt.http.client.URL;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceTokenizer;

/**
 * A screen of the application: the use case, the model it shows and, optionally, its content.
 */
public class ModelPlace extends Place {

	private final String useCase;
	private final String model;
	private final String content;

	public ModelPlace(String useCase, String model) {
		this(useCase, model, null);
	}

	public ModelPlace(String useCase, String model, String content) {
		this.useCase = useCase;
		this.model = model;
		this.content = content;
	}

	public String getUseCase() {
		return useCase;
	}

	public String getModel() {
		return model;
	}

	public String getContent() {
		return content;
	}

	/**
	 * Tokens are "useCase/model[/content]". The content is URL-encoded, so the token holds no ':'
	 * and no further '/'.
	 */
	public static class Tokenizer implements PlaceTokenizer<ModelPlace> {

		@Override
		public String getToken(ModelPlace place) {
			String token = place.getUseCase() + "/" + place.getModel();
			return place.getContent() == null ? token : token + "/" + URL.encodeQueryString(place.getContent());
		}

		@Override
		public ModelPlace getPlace(String token) {
			String[] parts = token.split("/", 3);
			return new ModelPlace(parts[0], parts.length > 1 ? parts[1] : null,
					parts.length > 2 ? URL.decodeQueryString(parts[2]) : null);
		}
	}
}
