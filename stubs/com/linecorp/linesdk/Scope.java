/* Stand-in for the LINE SDK's Scope (com.linecorp.linesdk:linesdk), which is not served here. Only
 * the members the app calls. */
package com.linecorp.linesdk;

import java.util.ArrayList;
import java.util.List;

public class Scope {
    private final String code;

    public Scope(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static List<Scope> convertToScopeList(List<String> codes) {
        List<Scope> scopes = new ArrayList<>();
        if (codes != null) for (String code : codes) scopes.add(new Scope(code));
        return scopes;
    }

    public static List<String> convertToCodeList(List<Scope> scopes) {
        List<String> codes = new ArrayList<>();
        if (scopes != null) for (Scope scope : scopes) codes.add(scope.code);
        return codes;
    }
}
