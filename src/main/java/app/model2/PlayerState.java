/*
 * Holds a state type code and one kind of payload. Some constructors fix the code themselves: a
 * float gives 3, a key/value string pair gives 25, and a SignalQuality with a tag gives 18. The
 * int and long constructors take the code from the caller.
 */
package app.model2;

import app.types.TypeCodes;

import signal.SignalQuality;

public class PlayerState {
    public int type;
    public float floatValue;
    public String stringValue;
    public String secondStringValue;
    public long longValue;
    public long altLongValue;
    public String tagValue;
    public SignalQuality payload;

    public PlayerState (float value) {
        this.type = 3;
        this.floatValue = value;
    }

    public PlayerState (int type) {
        this.type = type;
    }

    public PlayerState (long value, int type) {
        this.type = type;
        // Ordinal 11 fills altLongValue and ordinal 12 fills longValue; any other ordinal discards
        // the value and leaves both at zero.
        switch (TypeCodes.ordinalOf(type)) {
            case 11:
                this.altLongValue = value;
                break;
            case 12:
                this.longValue = value;
        }
    }

    public PlayerState (String key, String value) {
        this.type = 25;
        this.stringValue = key;
        this.secondStringValue = value;
    }

    public PlayerState (SignalQuality payload, String tag) {
        this.type = 18;
        this.tagValue = tag;
        this.payload = payload;
    }
}
