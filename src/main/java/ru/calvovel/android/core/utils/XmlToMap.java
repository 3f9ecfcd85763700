package ru.calvovel.android.core.utils;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Converts XML  to map with attributes and subelements as nested objects
 *
 * Element attributes are individual map entries
 * Child nodes with the same element name are lists
 * Node text is 'text' entry
 *
 * Usage: XmlToMap.parse(inputSource);
 */
public class XmlToMap {

    /**
     * The key under which text nodes will be stored in the map.
     * For example,
     * <div>foo</div> = {"div":{"text":"foo"}}
     */
    public static final String NODE_TEXT_KEY = "text";

    public static Map<String, Object> parse(InputSource input) {
        MapBuildingHandler mapHandler = new MapBuildingHandler();
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(input, mapHandler);
            // The popped map is the synthetic root, so the document element appears as its single
            // key; any parse error returns null.
            return mapHandler.nodeStack.pop();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A SAX DefaultHandler that iteratively builds a Map of Maps out of XML input
     */
    public static final class MapBuildingHandler extends DefaultHandler {

        public final StringBuilder textBuffer = new StringBuilder();
        public Stack<Map<String, Object>> nodeStack;

        /*
         * SAX Handler callbacks
         */

        // External entities are never loaded
        @Override
        public InputSource resolveEntity(String publicId, String systemId) {
            // Returns empty content for every external entity so none is fetched.
            return new InputSource(new StringReader(""));
        }

        @Override
        public final void startDocument() throws SAXException {
            nodeStack = new Stack<>();
            nodeStack.push(new HashMap<String, Object>());  // root
        }

        @Override
        public final void startElement(String uri, String elementName, String qName, Attributes atts)
                throws SAXException {

            final Map<String, Object> currentNode = nodeStack.peek();    // parent node

            // Add attributes
            final Map<String, Object> attributeNode = new HashMap<>();
            for (int i = 0; i < atts.getLength(); ++i) {
                attributeNode.put(atts.getLocalName(i), atts.getValue(i));
            }

            // Add attributes subnode; as a list if needed
            if (currentNode.containsKey(elementName)) {
                final Object previousChild = currentNode.get(elementName);
                final List<Object> children;
                if (previousChild instanceof List) {
                    //noinspection unchecked
                    children = (List<Object>)previousChild;
                } else {
                    // Create a list of contiguous children
                    children = new ArrayList<>();
                    children.add(previousChild);
                }
                children.add(attributeNode);
                currentNode.put(elementName, children);
            } else {
                currentNode.put(elementName, attributeNode);
            }

            nodeStack.push(attributeNode);  // for adding child nodes & text
        }

        @Override
        public final void characters(char[] chars, int start, int length) throws SAXException {
            // Text from all children accumulates here until the next end tag.
            textBuffer.append(chars, start, length);
        }

        @Override
        public final void endElement(String uri, String localName, String qName)
                throws SAXException {

            final String text = textBuffer.toString().trim();
            final Map<String, Object> currentNode = nodeStack.peek();

            if (text.length() > 0) {
                // Stores the trimmed text; whitespace-only text is not kept.
                currentNode.put(NODE_TEXT_KEY, text);
            }

            nodeStack.pop();
            // The buffer is cleared at every end tag, so text before a child element is lost, and
            // a parent's text only holds what follows its last child.
            textBuffer.setLength(0);  // nodeStack now contains only the parent
        }
    }
}
