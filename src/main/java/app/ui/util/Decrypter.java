package app.ui.util;

/** The protocol's cipher (crypto.TestM2) under the name UiUtils uses for it. */
public class Decrypter extends crypto.TestM2 {
}
