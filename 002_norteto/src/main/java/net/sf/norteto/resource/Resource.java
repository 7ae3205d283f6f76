package net.sf.norteto.resource;

/**
 * The content of a resource. Declared in the Spring context as a prototype bean, which
 * ResourceCreator creates by name.
 */
public class Resource<T> {

	private T content;

	public T getContent() {
		return content;
	}

	public void setContent(T content) {
		this.content = content;
	}
}
