package net.sf.norteto.model.metadata;

/**
 * The processing profile of a model class: the names of its pre-, main and post-processor.
 */
public class Process {

	private final String preProcessor;
	private final String processor;
	private final String postProcessor;

	public Process(String preProcessor, String processor, String postProcessor) {
		this.preProcessor = preProcessor;
		this.processor = processor;
		this.postProcessor = postProcessor;
	}

	public String getPreProcessor() {
		return preProcessor;
	}

	public String getProcessor() {
		return processor;
	}

	public String getPostProcessor() {
		return postProcessor;
	}
}
