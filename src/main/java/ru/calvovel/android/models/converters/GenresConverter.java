/*
 * Reads an XML element's child values into one comma-separated string for Simple XML, returning
 * null for a non-element or when no child has a value. Writing produces nothing.
 */
package ru.calvovel.android.models.converters;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.Node;
import org.simpleframework.xml.stream.OutputNode;

public class GenresConverter implements Converter<String> {

    @Override
    public String read(InputNode node) throws Exception {
        if (!node.isElement()) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        // getNext walks the children in order until it returns null. Each non-null value gets a
        // trailing comma, so children "a" and "b" give "a,b,".
        for (;;) {
            Node node2 = node.getNext();
            if (node2 == null) break;
            String s = node2.getValue();
            if(s != null) {
                builder.append(s).append(',');
            }
        }
        return builder.length() > 0 ? builder.toString() : null;
    }

    @Override
    public void write(OutputNode node, String value) throws Exception {
    }
}
