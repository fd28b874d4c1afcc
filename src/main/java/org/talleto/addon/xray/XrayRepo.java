package org.talleto.addon.xray;

/**
 * A repository indexed by Xray, known by its name.
 */
public class XrayRepo {
    private final String name;

    public XrayRepo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
