package signal;

/**
 * Connection quality shown by the signal chip, from lowest to highest.
 */
public enum SignalQuality {
    /**
     * UNKNOWN is declared last, so ordering by ordinal ranks it above EXCELLENT.
     */
    POOR, MODERATE, GOOD, EXCELLENT, UNKNOWN
}
