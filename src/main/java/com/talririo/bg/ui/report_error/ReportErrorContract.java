package com.talririo.bg.ui.report_error;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.base.BaseBean;

import java.util.Map;

/**
 * Pairs ReportErrorActivity with ReportErrorPresenter. The request reports back through the View
 * method of the same name.
 */
public interface ReportErrorContract {

    interface View extends BaseContract.IView {
        void postMyErrReport(BaseBean baseBean);
    }

    interface Presenter extends BaseContract.IPresenter<View> {
        /**
         * GET postMyErrReport/{userId}/{reporttype}/{umcId} with the map as query (exerId, pptId,
         * fromPosition, content).
         */
        void postMyErrReport(String userId, String reportType, String umcId, Map<String, String> map);
    }
}
