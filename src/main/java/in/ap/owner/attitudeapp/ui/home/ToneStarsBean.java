/*
 * Holds one tone card's level text, emotion name and icon, which ToneStarsAdapter reads when
 * binding rows.
 */
package in.ap.owner.attitudeapp.ui.home;

import android.graphics.drawable.Drawable;

public class ToneStarsBean {
    private String level;
    private String emotionName;
    private Drawable emotionIcon;

    public ToneStarsBean(String level, String emotionName, Drawable emotionIcon) {
        this.level = level;
        this.emotionName = emotionName;
        this.emotionIcon = emotionIcon;
    }

    public String getLevel() {
        return level;
    }

    public String getEmotionName() {
        return emotionName;
    }

    public Drawable getEmotionIcon() {
        return emotionIcon;
    }
}
