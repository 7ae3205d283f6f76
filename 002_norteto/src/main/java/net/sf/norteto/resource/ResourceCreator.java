package net.sf.norteto.resource;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;

/**
 * Creates a resource from the prototype bean of the given name.
 */
@SuppressWarnings("rawtypes")
public class ResourceCreator implements BeanFactoryAware {

	private BeanFactory beanFactory;

	public Resource createResource(String beanName) {
		return beanFactory.getBean(beanName, Resource.class);
	}

	@Override
	public void setBeanFactory(BeanFactory beanFactory) {
		this.beanFactory = beanFactory;
	}
}
