package app.navigation;

import androidx.activity.OnBackPressedCallback;

/**
 * No-op back handler that blocks the back button.
 */
public final class MainBackHandler extends OnBackPressedCallback {

    public MainBackHandler() {
        // Enabled from the start, so every back press is consumed and ignored.
        super(true);
    }

    @Override
    public void handleOnBackPressed() {
        // Intentionally empty - blocks back button
    }
}
