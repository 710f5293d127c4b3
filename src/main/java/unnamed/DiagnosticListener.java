package unnamed;

import java.io.Serializable;

/**
 * Receives diagnostics of a baseline-profile install: that the profile was compressed, and the
 * install's result code with its detail.
 */
public interface DiagnosticListener {
    default void logCompressedProfile() {
        onDiagnosticCompressed();
    }

    default void onDiagnosticCompressed() {
    }

    default void onInstallResult(int resultCode, Serializable data) {
    }
}
