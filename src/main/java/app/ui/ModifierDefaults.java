package app.ui;

public abstract class ModifierDefaults {
    public static final KeyMappingTable defaults;

    static {
        // Reading this field makes sure KeyCodes is initialised first.
        int firstKey = KeyCodes.FIRST;
        KeyMappingRule rule = new KeyMappingRule(0);
        // Built once during class initialisation and shared by every reader.
        defaults = new KeyMappingTable(0, rule);
    }
}
