/*
 * Holds the how-to-use guide as one HTML string in a LiveData. The value is set once in the
 * constructor and never replaced. Every observer, such as the fragment, therefore receives the
 * same text each time it starts observing. The ViewModel outlives configuration changes, so the
 * long string is built once per owner scope rather than once per created view.
 */
package in.ap.owner.attitudeapp.ui.howtouse;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HowToUseViewModel extends ViewModel {

    /**
     * Stored as MutableLiveData so this class can set it. It is exposed only as LiveData through
     * getText, so observers cannot change the text.
     */
    private MutableLiveData<String> mText;

    public HowToUseViewModel() {
        mText = new MutableLiveData<>();
    // setValue, unlike postValue, must run on the main thread. The fragment asks
    // ViewModelProviders for this class in onCreateView, so the constructor runs there. The markup
    // uses h1, p, b, i, span and br, which Html.fromHtml understands. The numbered and lettered
    // steps are spaced with explicit br pairs rather than list tags, so the fragment's list
    // separator flags do not change their layout.
    mText.setValue("<h1>HOW TO USE:</h1>"+
            "<span><br>"+
            "<p><b>To play the different Tones, just touch the character that you want to play.</b></p>"+
            "<br>"+
            "<p>"+
            "0. First action is to get familiar with the tone levels by "+
                    "listening to each one (Apathy, Grief, etc.) "+
                    "until you can easily recognize any one of them.<br><br>"+
            "00. Second action is to get a good understanding of "+
                    "each of these tones and what the person’s behavior "+
                    "and attitude is like at that tone. "+
                    "Do this by reading the description for each tone "+
                    "level in the Glossary provided or "+
                    "by tapping the explanation button for each tone."+ "<br><br>"+
            "<i>Helpful Hint: To help you understand these tone level descriptions, use "+
                    "a good dictionary (there are many on-line) "+
                    "to look up any word in the "+
                    "descriptions that you did not fully understand.</i>"+
            "<br><br>"+
            "Once you feel you have a good idea of what each of these "+
                    "tones are, do the following:"+
            "<br><br>"+
            "1. Find your favorite tone level using this app. Write it down.<br><br>"+
                "2. Write down three people who you believe are"+
                    " at that tone level most of the time.<br><br>"+
                "3. Take the first person you wrote down and answer these questions:<br>"+
                "A. What are their actions in life?<br>"+
                "B. Do they make people feel better around them?<br>"+
                "C. Are close associates around them successful?<br>"+
                "D. Do they usually keep their word?<br>"+
                "E. Do they generally fulfill their obligations?<br>"+
                "F. Do they help the people around them to become better?<br>"+
                "G. Now ask yourself: Is this the social tone or the chronic tone "+
                    "of this person? (Refer back to the About section "+
                    "for the explanation of social versus chronic "+
                    "tone level if needed.) Take the next person you wrote down "+
                    "and answer the same questions for that person."+
                    " Take the third or the last person you wrote down and"+
                    " do the same exercise with that person.<br><br>"+
            "4. Now find or decide which tone level you like the least. Write"+
                " it down.<br><br>"+
            "5. Write down three people you know of who have demonstrated this "+
                "tone level at some time or another around you. Ask yourself these "+
                "questions about this first person:<br>"+
            "A. Do they usually make people around them feel worse?<br>"+
            "B. Do you feel worse around them?<br>"+
            "C. Do they usually make people around them wrong?<br>"+
            "D. Do they try to dominate other people?<br>"+
            "E. Do they claim to only be trying to help when you feel otherwise?<br>"+
            "F. Would you trust this person with your most precious possession?<br>"+
            "G. Do they usually keep their word?<br>"+
            "H. Are close associates of this person usually successful or usually"+
                " unsuccessful? "+
            "Now decide if this was a chronic or social tone level for this person. "+
                "Take the next person you wrote down and answer the same questions"+
                " for that person. Take the third or the last person you wrote down"+
                " and do the same exercise with that person.<br><br>"+
            "<br><br>"+
            "<p>Important note: Do not tell people what you determine their tone "+
                "level to be. Continue to spot people on the Tone Scale. If you "+
                "are not sure, use this Tones app to find where the person is or was "+
                "on the Tone Scale.<br><br>"+
            "<p>Write up any success you experienced doing this exercise and send "+
                "it to success@app.example."+
            "</span>");
    }

    /**
     * Returns the same instance on every call, typed as read-only LiveData, so each caller
     * observes the one value set in the constructor.
     */
    public LiveData<String> getText() {
        return mText;
    }
}
