package com.talririo.bg.ui.string_video;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.StringLiveListBean;
import com.talririo.bg.model.StringPptListBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.model.base.BaseListBean;

import java.util.Map;

/**
 * Pairs each Presenter request with a View callback of the same name that receives its result.
 */
public interface StringVideoContract {
    /**
     * Both setreviewpptfinishflag overloads report through the single
     * View.setreviewpptfinishflag(BaseBean), so the callback is not told which overload ran.
     */
    interface Presenter extends BaseContract.IPresenter<View> {
        /**
         * base
         *
         * @param info
         */
        void postCache(Map<String, String> info);

        /**
         * VLMS回放视频
         */
        void getreviewpptlist(String umcrId);

        /**
         * VLMS记录直播或点播
         */
        void AddUserLiveRecord(String channelId, String umcId, String liveId);

        /**
         * VLMS PPT播放状态
         *
         * @param umcId
         * @param courseId
         * @param cstId
         */
        void getreviewstatus(String umcId, String courseId, String cstId);

        /**
         * VLMS记录:会员点击VLMS的PPT开始播放结束
         *
         * @param umcrId
         * @param pptId
         * @param isStart
         */
        void setreviewpptfinishflag(String umcrId, String pptId, String isStart);

        /**
         * VLMS记录:PPT播放为完成时，退出后回来再进入触发此接口
         *
         * @param umcrId
         * @param pptId
         */
        void setreviewpptfinishflag(String umcrId, String pptId);

        /**
         * VLMS获取直播列表
         *
         * @param umcrId
         */
        void getreviewLivelist(String umcrId);

        /**
         * VLMS记录:会员点击VLMS回放后的退出后记录用户点击回放记录
         *
         * @param userId
         * @param channelId
         * @param platform
         * @param liveId
         */
        void AddUserBackLiveRecord(String userId, String channelId, String platform, String liveId);
    }

    /**
     * getreviewstatus is the only callback that receives a BaseListBean. The others get a BaseBean
     * or a list bean of their own type.
     */
    interface View extends BaseContract.IView {
        /**
         * base
         */
        void postCache(BaseBean baseBean);

        /**
         * 获取回放视频接口
         *
         * @param pptListBean
         */
        void getreviewpptlist(StringPptListBean pptListBean);

        /**
         * Receives the result of Presenter.AddUserLiveRecord.
         */
        void AddUserLiveRecord(BaseBean baseBean);

        /**
         * VLMS PPT播放状态
         *
         * @param baseBean
         */
        void getreviewstatus(BaseListBean baseBean);

        /**
         * VLMS记录:会员点击VLMS的PPT开始播放结束
         *
         * @param baseBean
         */
        void setreviewpptfinishflag(BaseBean baseBean);

        /**
         * VLMS获取直播列表
         *
         * @param liveListBean
         */
        void getreviewLivelist(StringLiveListBean liveListBean);

        /**
         * VLMS记录:会员点击VLMS回放后的退出后记录用户点击回放记录
         *
         * @param baseBean
         */
        void AddUserBackLiveRecord(BaseBean baseBean);
    }
}
