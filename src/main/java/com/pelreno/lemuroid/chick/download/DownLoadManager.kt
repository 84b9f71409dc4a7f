/*
 * Turns download-task callbacks into sticky EventBus posts: most callbacks write a DownloadConst
 * state and the task into the one DownloadEventBus held in mDownloadEvent, then post that same
 * object sticky. onPre should run first for a task, since it creates the object; until then the
 * callbacks guarded by ?.apply post nothing, and only onTaskCancel creates one itself. Because one
 * instance is mutated and reposted, a subscriber holding it sees its fields change on later
 * callbacks.
 */
package com.pelreno.lemuroid.chick.download

import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.hjq.toast.ToastUtils
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.LemuroidApplication
import com.pelreno.lemuroid.chick.common.DownloadConst
import com.pelreno.lemuroid.chick.event.DownloadEventBus
import org.greenrobot.eventbus.EventBus

interface DownLoadManager : DownloadTaskListener {

    /**
     * Interface properties have no backing field, so each implementer supplies the storage; null
     * means no event object exists yet.
     */
    var mDownloadEvent: DownloadEventBus?


    override fun onTaskPre(task: DownloadTask?) {

    }

    override fun onTaskResume(task: DownloadTask?) {
        mDownloadEvent?.apply {
            type = DownloadConst.RESUME
            this.task = task
            EventBus.getDefault().postSticky(mDownloadEvent)
        }
    }

    override fun onTaskStart(task: DownloadTask?) {
        mDownloadEvent?.apply {
            type = DownloadConst.START
            this.task = task
            EventBus.getDefault().postSticky(mDownloadEvent)
        }
    }

    override fun onTaskStop(task: DownloadTask?) {
        mDownloadEvent?.apply {
            type = DownloadConst.STOP
            this.task = task
            EventBus.getDefault().postSticky(mDownloadEvent)
        }
    }

    override fun onTaskCancel(task: DownloadTask?) {
        // Cancel may arrive with no earlier onPre, so the event is built here instead of the post
        // being skipped.
        if (mDownloadEvent == null) {
            mDownloadEvent = DownloadEventBus(DownloadConst.CANCEL, task)
        }
        mDownloadEvent?.apply {
            type = DownloadConst.CANCEL
            this.task = task
            EventBus.getDefault().postSticky(mDownloadEvent)
        }
    }

    override fun onTaskFail(task: DownloadTask?, e: java.lang.Exception?) {
        mDownloadEvent?.apply {
            type = DownloadConst.FAIL
            this.task = task
            EventBus.getDefault().postSticky(mDownloadEvent)
        }
    }

    override fun onTaskComplete(task: DownloadTask?) {
        mDownloadEvent?.apply {
            type = DownloadConst.COMPLETE
            this.task = task
            // The toast sits inside the null check, so it appears only when an event object
            // exists.
            ToastUtils.show(LemuroidApplication.getContext()?.getString(R.string.download_state_complete))
            EventBus.getDefault().postSticky(mDownloadEvent)
        }

    }

    override fun onTaskRunning(task: DownloadTask?) {
        mDownloadEvent?.apply {
            type = DownloadConst.DOWNLOADING
            this.task = task
            EventBus.getDefault().postSticky(mDownloadEvent)
        }
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {

    }

    override fun onWait(task: DownloadTask?) {
        mDownloadEvent?.apply {
            type = DownloadConst.WAIT
            this.task = task
            EventBus.getDefault().postSticky(mDownloadEvent)
        }
    }

    override fun onPre(task: DownloadTask?) {
        // Replacing instead of mutating gives each new task a fresh object, so subscribers keeping
        // the previous one keep its last state.
        mDownloadEvent = DownloadEventBus(DownloadConst.PREPARE, task)
        EventBus.getDefault().postSticky(mDownloadEvent)
    }

}
