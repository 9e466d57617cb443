package unnamed;

import java.util.List;

import okhttp3.HttpUrl;

public class ParsedUrl {
    public final HttpUrl url;
    public final List<String> pathSegments;

    private ParsedUrl(HttpUrl url) {
        this.url = url;
        pathSegments = url.pathSegments();
    }

    // Null when the text is not an http or https URL
    public static ParsedUrl parse(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        return parsed == null ? null : new ParsedUrl(parsed);
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
