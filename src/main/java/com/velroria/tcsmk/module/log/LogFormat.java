/*
 * Static helpers that turn JSON, XML, throwables and format arguments into printable strings; the
 * JSON and XML helpers fall back to their input when parsing fails.
 */
package com.velroria.tcsmk.module.log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Formats the texts XLog prints.
 */
public class LogFormat {

    public static String formatJson(String json) {
        // After trimming, a text that starts with [ is read as an array and anything else as an
        // object; both print with 4-space indents, and any parse error, including a null input,
        // returns the input unchanged.
        try {
            String s = json.trim();
            return s.startsWith("[") ? new JSONArray(s).toString(4) : new JSONObject(s).toString(4);
        } catch (Exception e) {
            return json;
        }
    }

    public static String formatXml(String xml) {
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            // The transformer has no stylesheet, so it copies the document with indentation turned
            // on.
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            StringWriter out = new StringWriter();
            t.transform(new StreamSource(new StringReader(xml)), new StreamResult(out));
            return out.toString();
        } catch (Exception e) {
            return xml;
        }
    }

    public static String formatThrowable(Throwable tr) {
        StringWriter out = new StringWriter();
        tr.printStackTrace(new PrintWriter(out));
        return out.toString();
    }

    public static String formatArgs(String format, Object... args) {
        // With no arguments the format is returned as is, so a message holding a lone % is never
        // parsed.
        return args == null || args.length == 0 ? format : String.format(format, args);
    }

    public static String formatBorder(String... lines) {
        StringBuilder b = new StringBuilder("╔════════════════════════════════\n");
        for (String line : lines) {
            // Each embedded newline starts its own bordered row: formatBorder("a\nb", "c") gives
            // rows a, b and c between the top and bottom rules.
            for (String part : line.split("\n")) {
                b.append("║ ").append(part).append('\n');
            }
        }
        return b.append("╚════════════════════════════════").toString();
    }
}
