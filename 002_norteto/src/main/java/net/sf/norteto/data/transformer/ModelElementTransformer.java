/*
 * Builds attribute metadata from a model element's tagged values, then walks its owned elements in
 * order. An owned Class becomes a class extension whose attributes come from calling transform
 * again on each of its children. An Enumeration becomes a list of items, a View becomes a view
 * extension, and any other owned type is skipped. An absent tagged value gives a null string, a
 * false flag or a multiplicity bound of 1.
 */
package net.sf.norteto.data.transformer;

import net.sf.norteto.model.metadata.SubmitAction;
import net.sf.norteto.model.metadata.ViewType;
import net.sf.norteto.model.metadata.impl.AttributeMetadataImpl;
import net.sf.norteto.model.metadata.impl.BusinessObjectMetadataImpl;
import net.sf.norteto.model.metadata.impl.ClassMetadataExtensionImpl;
import net.sf.norteto.model.metadata.impl.ClassMetadataImpl;
import net.sf.norteto.model.metadata.impl.EnumerationExtensionImpl;
import net.sf.norteto.model.metadata.impl.ViewExtensionImpl;
import net.sf.talrero.model.parser.uml2.ModelElement;

/**
 * Turns a model element (a Property) into attribute metadata. Its tagged values give the
 * attribute's settings; an owned Class, Enumeration or View becomes the matching extension.
 */
public class ModelElementTransformer implements Transformer<ModelElement, AttributeMetadataImpl>
{

    @Override
    public AttributeMetadataImpl transform(ModelElement element)
    {
        AttributeMetadataImpl attribute = new AttributeMetadataImpl(element.getName(), element.getTaggedValue("label"));
        // Boolean.parseBoolean is true only for "true" in any letter case, so an absent value or
        // "yes" leaves the flag false.
        attribute.setHidden(flag(element, "hidden"));
        attribute.setReadOnly(flag(element, "readOnly"));
        attribute.setOptional(flag(element, "optional"));
        attribute.setControlName(element.getTaggedValue("controlName"));
        attribute.setControlFactory(element.getTaggedValue("controlFactory"));
        attribute.setDefaultValue(element.getTaggedValue("defaultValue"));

        for (ModelElement owned : element.getOwnedElements())
        {
            // Types are compared as exact strings, so "class" or "Enumerations" fall through to no
            // extension at all.
            if ("Class".equals(owned.getType()))
            {
                ClassMetadataImpl clazz = new ClassMetadataImpl(owned.getName(), owned.getTaggedValue("label"));
                for (ModelElement classAttribute : owned.getOwnedElements())
                {
                    // The recursion lets a class attribute own a further Class, nesting extensions
                    // to any depth the model has.
                    clazz.getAttributes().add(transform(classAttribute));
                }
                // The bounds are read from the outer Property, not from the owned Class; with
                // neither tag present the extension is 1..1.
                attribute.getExtensions().add(new ClassMetadataExtensionImpl(number(element, "multiplicityMinimum"),
                        number(element, "multiplicityMaximum"), clazz, owned.getTaggedValue("classname")));
            }
            else if ("Enumeration".equals(owned.getType()))
            {
                EnumerationExtensionImpl enumeration = new EnumerationExtensionImpl();
                for (ModelElement literal : owned.getOwnedElements())
                {
                    // Each literal keeps only its name and label; its other tags and its children
                    // are not read.
                    enumeration.getListItems().add(
                            new BusinessObjectMetadataImpl(literal.getName(), literal.getTaggedValue("label")));
                }
                attribute.getExtensions().add(enumeration);
            }
            else if ("View".equals(owned.getType()))
            {
                attribute.getExtensions().add(view(owned));
            }
        }
        return attribute;
    }

    private ViewExtensionImpl view(ModelElement element)
    {
        ViewExtensionImpl view = new ViewExtensionImpl();
        view.setName(element.getName());
        view.setType(ViewType.fromValue(element.getTaggedValue("type")));
        String submitAction = element.getTaggedValue("submitAction");
        // A missing submitAction stays null instead of reaching fromValue.
        view.setSubmitAction(submitAction == null ? null : SubmitAction.fromValue(submitAction));
        view.setAction(element.getTaggedValue("action"));
        view.setContent(element.getTaggedValue("content"));
        view.setDescription(element.getTaggedValue("description"));
        view.setReadOnly(flag(element, "readOnly"));
        view.setDisabled(flag(element, "disabled"));
        return view;
    }

    private boolean flag(ModelElement element, String name)
    {
        return Boolean.parseBoolean(element.getTaggedValue(name));
    }

    /**
     * A multiplicity bound that the model leaves out is 1.
     */
    private int number(ModelElement element, String name)
    {
        String value = element.getTaggedValue(name);
        // "0" gives 0 and an absent tag gives 1; a value that is not a number throws
        // NumberFormatException.
        return value == null ? 1 : Integer.parseInt(value);
    }
}
