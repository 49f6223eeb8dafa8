/*
 * Copies headers from a builder's nested map into an insertion-ordered map, and maps header names
 * to their standard spelling regardless of case.
 */
package rtsp;

import app.danmaku.MultiTypeHandler;

import java.util.LinkedHashMap;
import java.util.Map;

public class RtspHeaderSet {
    /**
     * Canonical spellings; lookup is a linear scan, so their order affects only speed.
     */
    static final String[] NAMES = {"Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control",
            "Connection", "Content-Base", "Content-Encoding", "Content-Language", "Content-Length",
            "Content-Location", "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate",
            "Proxy-Require", "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed",
            "Supported", "Timestamp", "Transport", "Unsupported", "User-Agent", "Via", "WWW-Authenticate"};

    public Map headers = new LinkedHashMap();

    public RtspHeaderSet(MultiTypeHandler builder) {
        // builder.target is cast to MultiTypeHandler and its target to Map, so other types there
        // throw ClassCastException.
        Map map = (Map) ((MultiTypeHandler) builder.target).target;
        // A null inner map leaves the header set empty.
        if (map != null) headers.putAll(map);
    }

    public static String normalizeName(String name) {
        for (String known : NAMES) {
            if (known.equalsIgnoreCase(name)) return known;
        }
        // Unknown names come back unchanged, e.g. "cseq" gives "CSeq" while "X-Foo" stays "X-Foo";
        // a null name returns null.
        return name;
    }
}
