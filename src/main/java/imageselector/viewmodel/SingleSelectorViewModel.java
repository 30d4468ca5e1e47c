package imageselector.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;

import java.util.ArrayList;

/**
 * Medias shown by ImageSelectorSingleActivity. The loader fills the list in place and then calls
 * refresh, which hands the same list to the observers again.
 */
public final class SingleSelectorViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<MediaEntity>> mediaList = new MutableLiveData<>(new ArrayList<>());

    public final void refresh() {
        mediaList.setValue(mediaList.getValue());
    }
}
