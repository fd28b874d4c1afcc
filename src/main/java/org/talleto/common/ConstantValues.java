package org.talleto.common;

/**
 * Config values, each read from the system property "talleto." followed by its name.
 */
public enum ConstantValues {
    xrayIndexStatsApiDisabled;

    /**
     * @return true when the system property is "true", false when it is unset.
     */
    public boolean getBoolean() {
        return Boolean.getBoolean("talleto." + name());
    }
}
