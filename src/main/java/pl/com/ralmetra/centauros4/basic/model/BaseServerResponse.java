/*
 * Generic response envelope that carries a payload of type T together with lists of success, info,
 * warning and error messages, a matching boolean flag for each list, and a list of relative links.
 * The class has only getters and never assigns its fields, so every value is filled from outside
 * it. The nested subclasses fix T to concrete types.
 */
package pl.com.ralmetra.centauros4.basic.model;

import java.util.List;

/**
 * Base server response.
 */
public class BaseServerResponse<T> {

    private Link.List relativeLinks;
    private List<String> successes;
    private List<String> infos;
    private List<String> warnings;
    private List<String> errors;
    /**
     * Each flag is stored apart from its list, and nothing here ties a true flag to a non-empty
     * list or the reverse.
     */
    private boolean isRelativeLink;
    private boolean isSuccess;
    private boolean isInfo;
    private boolean isWarning;
    private boolean isError;
    private T value;

    public BaseServerResponse() {
    }

    public T getValue() {
        return value;
    }

    public boolean isError() {
        return isError;
    }

    public boolean isWarning() {
        return isWarning;
    }

    public boolean isInfo() {
        return isInfo;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public boolean isRelativeLink() {
        return isRelativeLink;
    }

    public List<String> getErrors() {
        return errors;
    }

    public List<String> getWarnings() {
        return warnings;
    }

    public List<String> getInfos() {
        return infos;
    }

    public List<String> getSuccesses() {
        return successes;
    }

    public Link.List getRelativeLinks() {
        return relativeLinks;
    }

    @Override
    public String toString() {
        // Every field after the first starts on a new line, so a logged response reads one field
        // per line.
        return "BaseServerResponse{" +
                "relativeLinks=" + relativeLinks +
                "\n, successes=" + successes +
                "\n, infos=" + infos +
                "\n, warnings=" + warnings +
                "\n, errors=" + errors +
                "\n, isRelativeLink=" + isRelativeLink +
                "\n, isSuccess=" + isSuccess +
                "\n, isInfo=" + isInfo +
                "\n, isWarning=" + isWarning +
                "\n, isError=" + isError +
                "\n, value=" + value +
                "\n}";
    }

    /**
     * Each subclass names a concrete T in its superclass declaration, so the type argument
     * survives erasure and can be read through getGenericSuperclass, which a bare generic class
     * cannot offer.
     */
    public static class IntBaseServerResponse extends BaseServerResponse<Integer> {
    }

    public static class DoubleBaseServerResponse extends BaseServerResponse<Double> {
    }

    public static class StringBaseServerResponse extends BaseServerResponse<String> {
    }

    public static class StringListBaseServerResponse extends BaseServerResponse<List<String>> {
    }

    public static class IntListBaseServerResponse extends BaseServerResponse<List<Integer>> {
    }
}
