package ru.calvovel.catalit.models.converters;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

/**
 * Reads an element's content, child elements included, back as markup text (for example an
 * annotation of paragraphs gives "&lt;p&gt;First&lt;/p&gt;&lt;p&gt;Second&lt;/p&gt;"); writing puts the text as the value.
 */
public class XmlNodeToTextConverter implements Converter<String> {

    @Override
    public String read(InputNode node) throws Exception {
        StringBuilder builder = new StringBuilder();
        append(node, builder);
        return builder.length() > 0 ? builder.toString() : null;
    }

    private static void append(InputNode node, StringBuilder builder) throws Exception {
        String value = node.getValue();
        if (value != null) {
            builder.append(value);
        }
        for (InputNode child = node.getNext(); child != null; child = node.getNext()) {
            builder.append('<').append(child.getName()).append('>');
            append(child, builder);
            builder.append("</").append(child.getName()).append('>');
        }
    }

    @Override
    public void write(OutputNode node, String value) throws Exception {
        node.setValue(value);
    }
}
