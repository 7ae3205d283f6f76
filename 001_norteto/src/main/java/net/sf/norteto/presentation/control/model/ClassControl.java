/*
 * Renders and binds an attribute whose metadata carries a ClassMetadataExtension, meaning a nested
 * class with its own attributes and a multiplicity. The constructor creates Instance objects, and
 * each Instance builds a CompositeView layout plus one child control per attribute, recursing
 * through new ClassControl objects for nested classes. bind attaches the instance views to the
 * parent view and then reads this attribute's subgraph. unbind writes the instances back in the
 * same order, and setEnabled passes the flag down to each child control.
 */
package net.sf.norteto.presentation.control.model;

import java.util.ArrayList;
import java.util.List;

import net.sf.norteto.graph.GraphReader;
import net.sf.norteto.graph.GraphWriter;
import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.ClassMetadata;
import net.sf.norteto.model.metadata.ClassMetadataExtension;
import net.sf.norteto.presentation.activity.ClientContext;
import net.sf.norteto.presentation.control.Control;
import net.sf.norteto.presentation.control.ControlContainer;
import net.sf.norteto.presentation.view.View;
import net.sf.norteto.presentation.view.model.CompositeView;
import net.sf.norteto.presentation.view.model.MultipleInstanceView;

public class ClassControl implements ControlContainer {

	/**
	 * Classifies the visible attributes of a class as only plain attributes, only nested classes,
	 * or both.
	 */
	private enum Mixture {
		onlyAttributes, onlyClass, mixture
	};

	/**
	 * One occurrence of the nested class, holding its own view tree and the child controls made
	 * for its attributes, in metadata order.
	 */
	private class Instance {

		View instanceView;
		List<Control> controls;

		public Instance(List<AttributeMetadata> classAttributeMetadatas) {

			controls = new ArrayList<Control>();
			View attributeView = null;

			Mixture mixture = determineMixture(classAttributeMetadatas);
			// Mixed content gets an outer composite for nested classes and an inner
			// propertySheetClass composite for plain attributes. An attribute list that is empty
			// or entirely hidden counts as onlyAttributes and gets a single property sheet.
			if (mixture == Mixture.mixture) {
				instanceView = new CompositeView(clientContext, attributeMetadata);
				attributeView = new CompositeView("propertySheetClass");
				instanceView.add(attributeView);
			} else if (mixture == Mixture.onlyClass) {
				instanceView = new CompositeView(clientContext, attributeMetadata);
				attributeView = instanceView;
			} else {
				instanceView = new CompositeView(clientContext, attributeMetadata, "propertySheetClass");
				attributeView = instanceView;
			}

			for (AttributeMetadata classAttributeMetadata : classAttributeMetadatas) {

				ClassMetadataExtension classMetadataExtension;
				classMetadataExtension = (ClassMetadataExtension) clientContext.getModelSupport().findExtension(
						classAttributeMetadata.getExtensions(), ClassMetadataExtension.class);
				// Only nested-class attributes are filtered by isHidden here; plain attributes get
				// an AttributeControl whether or not they are hidden.
				if (classMetadataExtension != null) {

					// test if class is hidden
					if (classAttributeMetadata.isHidden()) {
						continue;
					}

					// The nested control builds its instances now, but it adds its views to
					// instanceView only when it is bound.
					controls.add(new ClassControl(classAttributeMetadata, instanceView, clientContext));
				} else {

					controls.add(new AttributeControl(classAttributeMetadata, attributeView, clientContext));
				}
			}
		}

		/**
		 * Makes one pass that skips hidden entries and returns mixture as soon as both kinds have
		 * appeared; for example, plain, plain, class returns at the third entry.
		 */
		private Mixture determineMixture(List<AttributeMetadata> classAttributeMetadatas) {

			boolean oneAttribute = false;
			boolean oneClass = false;

			for (AttributeMetadata classAttributeMetadata : classAttributeMetadatas) {

				if (classAttributeMetadata.isHidden()) {
					continue;
				}

				ClassMetadataExtension classMetadataExtension;
				classMetadataExtension = (ClassMetadataExtension) clientContext.getModelSupport().findExtension(
						classAttributeMetadata.getExtensions(), ClassMetadataExtension.class);

				if (classMetadataExtension != null) {
					if (oneAttribute) {
						return Mixture.mixture;
					}
					oneClass = true;
				} else {
					if (oneClass) {
						return Mixture.mixture;
					}

					oneAttribute = true;
				}
			}

			return oneClass ? Mixture.onlyClass : Mixture.onlyAttributes;
		}

		public void bind(GraphReader reader) {

			for (Control control : controls) {

				control.bind(reader);
			}

		}

		public void unbind(GraphWriter writer) {

			for (Control control : controls) {

				control.unbind(writer);
			}
		}

		public void setEnabled(boolean isEnabled) {

			for (Control control : controls) {

				control.setEnabled(isEnabled);
			}

		}

	}

	/**
	 * A non-repeating control holds exactly one instance, read as index 0. A repeating one starts
	 * with the multiplicity minimum, which may be zero.
	 */
	List<Instance> instances = new ArrayList<Instance>();
	List<AttributeMetadata> classAttributeMetadatas;

	AttributeMetadata attributeMetadata;
	ClientContext clientContext;
	View parent;

	boolean repeating;
	private boolean enabled;

	public ClassControl(AttributeMetadata attributeMetadata, View parent, ClientContext clientContext) {
		super();
		this.clientContext = clientContext;
		this.attributeMetadata = attributeMetadata;
		this.parent = parent;

		// The extension is used without a null check, so the attribute passed in must carry a
		// ClassMetadataExtension, which is how Instance chooses this class.
		ClassMetadataExtension extension = (ClassMetadataExtension) clientContext.getModelSupport().findExtension(
				attributeMetadata.getExtensions(), ClassMetadataExtension.class);

		ClassMetadata classMetadata = extension.getClazz();

		classAttributeMetadatas = classMetadata.getAttributes();

		int min = extension.getMultiplicityMinimum();
		int max = extension.getMultiplicityMaximum();
		// 0..1, 1..1, 0..n or 1..n
		repeating = max > 1;
		// For example, min 2 and max 5 gives two initial instances, while 1..1 always gives one.
		if (repeating) {
			// if 0..n or 1..n start with the minimum number of instances
			for (int i = 0; i < min; i++) {
				instances.add(new Instance(classAttributeMetadatas));
			}
		} else {
			instances.add(new Instance(classAttributeMetadatas));
		}
	}

	@Override
	public Control findControlByName(String name) {

		return null;
	}

	@Override
	public List<Control> getControls() {

		return null;
	}

	@Override
	public boolean isVisible() {

		return false;
	}

	@Override
	public void setVisible(boolean isVisible) {
	}

	@Override
	public boolean isEnabled() {

		return enabled;
	}

	/**
	 * Stores the flag for isEnabled and pushes it to the controls of every current instance.
	 */
	@Override
	public void setEnabled(boolean isEnabled) {

		this.enabled = isEnabled;

		for (Instance instance : instances) {

			instance.setEnabled(isEnabled);

		}

	}

	@Override
	public void bind(GraphReader reader) {

		// Views are added to the parent on each bind call. Repeating instances are wrapped in one
		// MultipleInstanceView, while a single instance's view is added directly.
		if (repeating) {
			MultipleInstanceView view = new MultipleInstanceView(attributeMetadata, repeating);
			parent.add(view);
			for (Instance instance : instances) {

				view.add(instance.instanceView);
			}
		} else {
			parent.add(instances.get(0).instanceView);
		}

		// subgraph
		if (repeating) {
			// Opens the named array, calls readArray(null) after each instance, and closes with
			// readArray(); unbind makes the matching writeArray calls.
			reader.readArray(attributeMetadata.getName());
			for (Instance instance : instances) {

				instance.bind(reader);
				reader.readArray(null);
			}
			reader.readArray();

		} else {
			// The instance binds even when readObject reports no result, but the closing
			// readObject() is called only after true.
			boolean hasResult = reader.readObject(attributeMetadata.getName());
			instances.get(0).bind(reader);
			if (hasResult) {
				reader.readObject();
			}
		}
	}

	@Override
	public void unbind(GraphWriter writer) {

		if (repeating) {
			writer.writeArray(attributeMetadata.getName());
			for (Instance instance : instances) {

				instance.unbind(writer);
				writer.writeArray(null);
			}
			writer.writeArray();

		} else {
			// The object is always opened and closed here, even when bind read nothing for it.
			writer.writeObject(attributeMetadata.getName());
			instances.get(0).unbind(writer);
			writer.writeObject();
		}
	}

}
