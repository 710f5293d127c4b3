package unnamed;

/** Whether the AI features (the background remover) are offered; a Remote Config switch. */
public final class AiFeatureManager {
    private static AiFeatureManager instance;

    private AiFeatureManager() {
    }

    public static synchronized AiFeatureManager getInstance() {
        if (instance == null) {
            instance = new AiFeatureManager();
        }
        return instance;
    }

    public boolean isEnabled() {
        return FeatureFlags.getInstance().isAiRemoverEnabled();
    }
}
