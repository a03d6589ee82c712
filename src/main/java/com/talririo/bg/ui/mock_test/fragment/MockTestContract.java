package com.talririo.bg.ui.mock_test.fragment;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.FaceRecognitionBean;

/**
 * Pairs the open-exams tab (MockTestOpenFragment) with MockTestPresenter: the face check that an
 * exam may ask for before it starts. The request reports back through the View method of the same
 * name, and only when the server accepted the face (code 200).
 */
public interface MockTestContract {

    interface View extends BaseContract.IView {
        void faceRecognition(FaceRecognitionBean bean);
    }

    interface Presenter extends BaseContract.IPresenter<View> {
        /**
         * POST faceRecognition: userId goes as imageUrl, the photo (Base64 JPEG) as imageUrlUpload.
         */
        void faceRecognition(String userId, String faceData);
    }
}
