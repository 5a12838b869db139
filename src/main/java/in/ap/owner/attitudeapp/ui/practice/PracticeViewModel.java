/*
 * Holds one fixed string in a LiveData that is set when the ViewModel is created and exposed
 * read-only through getText.
 */
package in.ap.owner.attitudeapp.ui.practice;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PracticeViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public PracticeViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is share fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
