/*
 * Carries a command type code plus at most one payload. The two-argument constructors route the
 * payload into a field chosen by TypeCodes.ordinalOf(type), so an unmatched ordinal leaves every
 * payload field at its default.
 */
package app.model2;

import app.types.TypeCodes;

public class PlayerCommand {
    public int type;
    public int intValue;
    public int altIntValue;
    public String stringValue;

    public PlayerCommand (int type) {
        this.type = type;
    }

    public PlayerCommand (int value, int type) {
        this.type = type;
        // Ordinals 7 and 8 store the value in intValue and ordinal 6 stores it in altIntValue; any
        // other ordinal drops it.
        switch (TypeCodes.ordinalOf(type)) {
            case 7:
            case 8:
                this.intValue = value;
                break;
            case 6:
                this.altIntValue = value;
        }
    }

    public PlayerCommand (String value, int type) {
        this.type = type;
        // Only ordinals 10 and 11 keep the string; otherwise stringValue stays null.
        switch (TypeCodes.ordinalOf(type)) {
            case 10:
            case 11:
                this.stringValue = value;
        }
    }
}
