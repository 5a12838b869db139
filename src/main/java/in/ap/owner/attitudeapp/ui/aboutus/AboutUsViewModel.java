/*
 * Holds the about-page text as one fixed HTML string in LiveData for AboutUsFragment to render.
 * The string is built and stored once in the constructor, and no shown code changes it afterwards,
 * so every observer sees the same value. The fragment gets this model through ViewModelProviders
 * scoped to itself. As a result the instance and its value outlive view rebuilds such as rotation,
 * and the constructor does not run again for them.
 */
package in.ap.owner.attitudeapp.ui.aboutus;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class AboutUsViewModel extends ViewModel {

    /**
     * Kept as MutableLiveData and private so only this class can set it. Outside code reaches it
     * through getText, typed as LiveData, which has no public setter.
     */
    private MutableLiveData<String> mText;

    /**
     * The view-model provider invokes this on the thread that calls get, which is the main thread
     * inside AboutUsFragment.onCreateView. setValue throws when called off the main thread, so
     * moving construction elsewhere would need postValue.
     */
    public AboutUsViewModel() {
        mText = new MutableLiveData<>();
        // The literal pieces joined by + form one string of simple tags (h1, span, p, b, i, u, br)
        // that Html.fromHtml turns into styled text in the fragment. The br tags before each
        // paragraph add vertical space, because the compact mode used there puts only one line
        // break between blocks.
        mText.setValue("<h1>ABOUT:</h1>" +
                "<span><br><p><b>Tone</b> – The emotional condition of a person. The attitude of the person expressed in voice; their mood expressed by voice.</p>" +
                "<br><p><b>Tone Scale</b> – The range of different levels of people from lowest to highest. This Tone Scale lists some human emotions―from apathy (lowest) to enthusiasm (highest).</p>" +
                "<br><p>As you rise up the scale from Apathy to Grief, to Fear, to Covert Hostility, to Anger, to Antagonism, to Boredom, to Conservatism, to Cheerfulness, to Enthusiasm, you will also see a rise in vitality (life) and awareness of the individual.</p>" +
                "<br><p>What is the use of this Tone Scale? It is used to predict human behavior. Ask yourself \"Who do you want to have as a friend, associate, partner or spouse?\" And while looking over this Tone Scale you can know whether or not they will be loyal, keep their word or be trustworthy, and so you choose your people.</p>" +
                "<br><p>Your success in life will depend on the friends, associates, partners or spouses you keep. It will depend on where they are on the Tone Scale. It also depends on where you are on the Tone Scale.</p>" +
                "<br><p>But can you be fooled? Certainly you can! How? There are two faces people can show you. One is their social face, or their social tone, as it is called. Through education and experience this is the face or tone people learn to put on and show other people. As an example, have you ever asked someone how they were doing and they said “Great,” or “Fine,” and five minutes later you find out they are doing horribly? Well, they only showed you their social face, their social tone. Then there is the person’s chronic tone (or face, attitude or mood). This is their real tone level. It is usually hidden and beneath their social tone. This is the tone level you can only discover by not only listening to the person, but observing his or her <u>actions</u>. What do they <u>do</u> in life? They may, and usually do, seem very social but in life one may see the person betraying others right and left, or just never accomplishing anything worthwhile for anyone, including themselves. This chronic (real) tone is where you’ll find happiness or misery or somewhere in between when dealing with others.</p>" +
                "<br><p>Know your Tone Scale and you will have taken a giant step to leading a happier life because of the people you will choose to be around. If you don’t have a choice, i.e., some of them you <i>have</i> to be around, then at the very least you’ll be able to predict their behavior. And that can put you in the driver’s seat!</p>" +
                "<br><p>Enjoy the edutainment! (Education + Entertainment = Edutainment)</p>" +
                "<br><br><p><b>NOTE:</b></p>" +
                "<br><p>The animations in this app are included as examples of each tone level and are based in part on the works of L. Ron Hubbard. We have done our best to accurately represent these tone levels for you. If you have any questions about this app, its content or the tone level representations, please email us at contact@sample-studio.example.</p>" +
                "<br><br><p>The Tone Scale was discovered and developed by bestselling author and humanitarian, L. Ron Hubbard, and is just one of the many invaluable discoveries he made in the field of human behavior.</p>" +
                "<br><br><br><br><br><br><br><br></span><p><span style=\"font-size:%dpt\">© 2014 SAMPLE STUDIO LLC. All Rights Reserved. Quoted material by L. Ron Hubbard: © 1951, 1978, 1981, 1986, 1988, 1989, 1992, 1994, 1996, 1997, 2001, 2002, 2003, 2007. L. Ron Hubbard Library. All Rights Reserved. Grateful acknowledgment is made to L. Ron Hubbard Library for permission to reproduce selections from the copyrighted works of L. Ron Hubbard. ATTITUDE - EVERYBODY’S GOT ONE is a Standard Character Mark and is used with the licensor's permission. IA # 14072301.</span></p>");
    }

    /**
     * Returns the same instance on every call, typed as LiveData so callers can read and watch it
     * but not set it. An observer registered later still receives the stored string once it
     * becomes active.
     */
    public LiveData<String> getText() {
        return mText;
    }
}
