package com.talririo.bg.ui.answer_publish;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.base.BaseBean;

import java.util.Map;

/**
 * MVP contract for publishing a question (提问) or a follow-up question (追问).
 */
public interface PublishContract {

    interface View extends BaseContract.IView {

        /**
         * 提问成功，only for code 200 with a ret other than 12 or 14.
         */
        void saveUserQuestion(BaseBean bean);
    }

    interface Presenter extends BaseContract.IPresenter<View> {

        /**
         * 向后台提问. The map is posted as form fields.
         */
        void saveUserQuestion(Map<String, String> map);
    }
}
