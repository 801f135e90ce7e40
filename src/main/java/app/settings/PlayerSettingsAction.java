/*
 * Zero-argument callback bound to a PlayerSettingsActivity and an index; invoke runs the setting
 * action for that index. Indices 0 and 1 open list settings whose stored values and label ids sit
 * side by side in matching arrays. Indices 2 and 3 prepare language choices, and the remaining
 * indices persist fixed boolean values.
 */
package app.settings;

import com.synolix.nnland.R;
import com.synolix.nnland.ui.settings.PlayerSettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerSettingsAction implements Function0 {
    public final int index;
    public final PlayerSettingsActivity activity;

    public PlayerSettingsAction(PlayerSettingsActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        PlayerSettingsActivity activity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0: {
                int[] labelIds = new int[]{R.string.settings_player_hw_auto, R.string.settings_player_hw_on, R.string.settings_player_hw_off};
                // values[i] sits at the same position as labelIds[i], so "on" pairs with the hw_on
                // label. The final argument, "auto", is one of those values.
                String[] values = new String[]{"auto", "on", "off"};
                activity.saveListSetting(
                    R.string.settings_player_hw_accel,
                    "player.hw_accel",
                    values,
                    activity.getStringsForIds(labelIds),
                    "auto"
                );
                return unit;
            }
            case 1: {
                int[] labelIds = new int[]{R.string.settings_player_buf_low, R.string.settings_player_buf_medium, R.string.settings_player_buf_high};
                // Buffer sizes use the same positional pairing of values and labels, with "medium"
                // passed as the last argument.
                String[] values = new String[]{"low", "medium", "high"};
                activity.saveListSetting(
                    R.string.settings_player_buffer,
                    "player.buffer_size",
                    values,
                    activity.getStringsForIds(labelIds),
                    "medium"
                );
                return unit;
            }
            case 2: {
                // The audio-language choice passes false, while the subtitle-language choice in
                // the next case passes true.
                activity.prepareOptionChoices(R.string.settings_player_audio_lang, "player.audio_lang", false);
                return unit;
            }
            case 3: {
                activity.prepareOptionChoices(R.string.settings_player_sub_lang, "player.sub_lang", true);
                return unit;
            }
            case 4: {
                // Indices 4 to 6 write constants rather than toggling the current value: autoplay
                // is set to true, and picture-in-picture and background audio are set to false.
                activity.persistSetting("player.autoplay_next", true);
                return unit;
            }
            case 5: {
                activity.persistSetting("player.pip_enabled", false);
                return unit;
            }
            // Any index other than 0 to 5, not only 6, writes false to player.background_audio.
            default: {
                activity.persistSetting("player.background_audio", false);
                return unit;
            }
        }
    }
}
