package urls;

public class UrlResolver {
    public static String resolve(String url) {
        return url.contains("://") ? url : "http://" + url;
    }
}
