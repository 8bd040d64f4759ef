/*
 * Plays one audio file passed in through the intent, lets the user pick a start and end range in
 * milliseconds with a CropView, and exports that range as an MP3 through FFmpeg. CropView reports
 * range changes through onUpdateTime into mStartTime and mEndTime. While playing, a scheduled
 * executor sends a message every 50 ms to a main-looper Handler, which moves the seek bar relative
 * to mStartTime and stops playback at mEndTime. Saving needs a range of at least one second and a
 * granted permission, then shows a video ad; export starts only when adCloseCallBack runs.
 */
package com.car.refuel.ui.second

import android.Manifest
import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import android.widget.SeekBar
import com.car.refuel.App
import com.car.refuel.R
import com.car.refuel.ad.AdActivity
import com.car.refuel.model.AudioModel
import com.car.refuel.util.MyPermissionsUtils
import com.car.refuel.view.CropView
import com.qmuiteam.qmui.arch.SwipeBackLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.select.mediaplug.FileUtils
import com.select.mediaplug.MediaUtils
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import kotlinx.android.synthetic.main.activity_audio.*
import org.jetbrains.anko.startActivity
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import android.util.Log

class AudioActivity : AdActivity(), CropView.Listener {

    companion object{
        fun show(context: Context?, model: AudioModel){
            // The model goes into the intent under the key "model", which init reads back with
            // getSerializableExtra.
            context?.startActivity<AudioActivity>(paramsModel to model)
        }
        private const val paramsModel = "model"
    }

    /**
     * Created with the activity and released in onDestroy; every playback and seek action goes
     * through this one player.
     */
    private val mMediaPlayer = MediaPlayer()
    private lateinit var mMediaModel: AudioModel

    override fun getContentViewId(): Int {
        return R.layout.activity_audio
    }

    override fun init() {
        topBar.setTitle("配音")
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        // When the extra is missing, the activity finishes and init returns here, so the player,
        // crop view and ads are never set up.
        mMediaModel = intent.getSerializableExtra(paramsModel) as AudioModel? ?: return finish()

        initMusic()
        val parent = findViewById<ViewGroup>(android.R.id.content)
        // Turns off the swipe-back gesture, so an edge drag does not close the page.
        if (parent?.getChildAt(0) is SwipeBackLayout) {
            (parent.getChildAt(0) as SwipeBackLayout).setEnableSwipeBack(false)
        }

        crop_view.setCropMusicResource(R.mipmap.icon_wave)
        // Posting defers refreshView until the view has been attached and laid out.
        crop_view.post { crop_view.refreshView() }
        //底部广告
        showSecondPageAd_TwoBanner(bannerView, bannerView2)
    }

    private var mIsPrepared = false
    /**
     * The selected range in player milliseconds; mEndTime stays 0 until the prepared listener sets
     * it to the full duration.
     */
    var mStartTime = 0
    var mEndTime = 0
    private fun initMusic() {
        mMediaPlayer.reset()
        mMediaPlayer.setDataSource(mMediaModel.url)
        mMediaPlayer.isLooping = false

        // A synchronous prepare on the calling thread; it throws if the data source cannot be
        // read.
        mMediaPlayer.prepare()
        mMediaPlayer.setOnPreparedListener {
            // mIsPrepared makes this label, seek-bar and CropView setup run only once.
            if (!mIsPrepared) {
                val duration = MediaUtils.updateTime3(mMediaPlayer.duration)
                tv_crop.text = "已选：" + duration
                tv_play.text = "播放：00:00:00"
                tv_all.text = "全部：" + duration
                tv_time1.text = "00:00:00"
                tv_time2.text = duration
                // The seek bar starts with the full length; onUpdateTime later sets its max to the
                // range length, and progress is then counted from mStartTime.
                sb_music.max = mMediaPlayer.duration
                sb_music.progress = 0
                crop_view.setListener(mMediaPlayer.duration, this)
                mEndTime = mMediaPlayer.duration
                mIsPrepared = true
            }
        }
        mMediaPlayer.setOnCompletionListener {
            qib_play.setImageResource(R.mipmap.ic_play)
        }
        tv_title.text = mMediaModel.title

        qib_play.setOnClickListener {
            if (mMediaPlayer.isPlaying) {
                qib_play.setImageResource(R.mipmap.ic_play)
                mMediaPlayer.pause()
                // Passing true clears the scheduled flag and shuts the executor down without
                // building a new one.
                stopSchedule(true)
            } else {
                qib_play.setImageResource(R.mipmap.ic_pause)
                mMediaPlayer.start()
                startSchedule()
            }

        }

        sb_music.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                tv_time1.text = MediaUtils.updateTime3(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // While this is set, the Handler skips its ticks so they do not overwrite the
                // position being dragged.
                mIsTrackingTouch = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mIsTrackingTouch = false
                // Converts the relative progress back to an absolute position: with a start of
                // 5000 and progress of 2000, it seeks to 7000.
                mMediaPlayer.seekTo(sb_music.progress + mStartTime)
            }
        })

        qib_save.setOnClickListener {
            // For example, a start of 3000 and an end of 3800 give 800, so only the tip is shown
            // and no ad or export follows.
            if (mEndTime - mStartTime < 1000) {
                showNormalTip(topBar, "裁剪时长最短1秒钟")
            } else {
                MyPermissionsUtils.requestPermissionsTurn(
                    activity,
                    object : MyPermissionsUtils.HavePermissionListener {
                        override fun havePermission() {
                            showVideoAd()
                        }
                    },
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE
                )
            }
        }
    }

    private var mIsStartScheduled = false
    private var mScheduled: ScheduledThreadPoolExecutor? = null
    private var mIsTrackingTouch = false
    /**
     * Setting the flag before calling stopSchedule(false) is what makes that call shut down any
     * old executor and build a new one, so the mScheduled!! below is non-null. The flag stays set
     * until stopSchedule(true) shuts the ticks down on pause, at the end of the range or on destroy.
     */
    private fun startSchedule() {
        if (!mIsStartScheduled) {
            mIsStartScheduled = true
            stopSchedule(false)
            mScheduled!!.scheduleAtFixedRate({ mHandler.sendEmptyMessage(0) }, 0, 50, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Does nothing unless ticks are running. With true, it clears the flag and drops the executor;
     * with false, the flag stays set and a fresh two-thread executor replaces the old one.
     */
    private fun stopSchedule(isDestroy: Boolean) {
        if (mIsStartScheduled) {
            mIsStartScheduled = !isDestroy
            // Drops ticks already queued, so none of them runs after the stop.
            mHandler.removeMessages(0)
            try {
                if (mScheduled != null) {
                    // With the default policy, shutdown also cancels the periodic tick task.
                    mScheduled!!.shutdown()
                    mScheduled = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (!isDestroy) {
                    mScheduled = ScheduledThreadPoolExecutor(2)
                }
            }
        }
    }

    /**
     * The executor thread only sends messages, so the player and view updates in this Handler run
     * on the main thread.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (mIsTrackingTouch) {
                return
            }
            val msec = mMediaPlayer.currentPosition
            // A stopped player or one that reaches mEndTime is paused and rewound to mStartTime,
            // so playback stays inside the cropped range, and the ticks stop until play.
            if (mMediaPlayer.isPlaying && msec < mEndTime) {
                tv_play.text = "播放：" + MediaUtils.updateTime3(msec)
                // Stores the position relative to the range start: 7000 ms with a start of 5000
                // gives progress 2000.
                sb_music.progress = msec - mStartTime
            } else {
                if (mMediaPlayer.isPlaying) {
                    mMediaPlayer.pause()
                }
                mMediaPlayer.seekTo(mStartTime)
                qib_play.setImageResource(R.mipmap.ic_play)
                tv_play.text = "播放：" + MediaUtils.updateTime3(mStartTime)
                sb_music.progress = 0
                stopSchedule(true)
            }
        }
    }

    /**
     * Seeks only when the start moves, so dragging just the end handle leaves playback where it
     * is. For example, 2000 and 12000 set the seek bar max to 10000 and the selected label to that
     * length.
     */
    override fun onUpdateTime(startTime: Int, endTime: Int) {
        if (mStartTime != startTime) {
            mStartTime = startTime
            mMediaPlayer.seekTo(startTime)
        }
        if (mEndTime != endTime) {
            mEndTime = endTime
        }
        tv_time2.text = MediaUtils.updateTime3(mEndTime - mStartTime)
        tv_crop.text = "已选：" + tv_time2.text
        tv_play.text = "播放：" + MediaUtils.updateTime3(mStartTime)
        sb_music.max = mEndTime - mStartTime
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // Posting defers the export to a later pass of the main loop, after this callback has
        // returned.
        topBar.post { //广告关闭后开始导出
            save()
        }
    }

    private var mRxFFmpegSubscriber: RxFFmpegSubscriber? = null
    private fun save() {
        showLoadingC("正在导出")

        // The output name is the model title plus a random file name, placed in the app's audio
        // directory.
        val savePath = "${App.getContext().audioPath}/${mMediaModel.title}${FileUtils.getRandomFileName()}.mp3"
        val cmds = RxFFmpegCommandList()
        cmds.append("-i")
        cmds.append(mMediaModel.url)
        cmds.append("-ss")
        // The -ss and -t values use integer division into whole seconds: a start of 2500 and an
        // end of 9800 give -ss 2 and -t 7. The -vn option drops any video stream, and the audio is
        // encoded as MP3.
        cmds.append("${mStartTime / 1000}")
        cmds.append("-t")
        cmds.append("${(mEndTime - mStartTime) / 1000}")
        cmds.append("-vn")
        cmds.append("-acodec")
        cmds.append("mp3")
        cmds.append(savePath)

        mRxFFmpegSubscriber = object : RxFFmpegSubscriber() {
            override fun onFinish() {
                hideLoading()
                MediaUtils.refreshSystemMedia(mContext, savePath)
                // The dialog shows the path without the "/storage/emulated/0/" prefix; a path
                // without that prefix is shown as empty text.
                val path = if (savePath.contains("/storage/emulated/0/")) savePath.replace("/storage/emulated/0/","") else ""
                QMUIDialog.MessageDialogBuilder(activity)
                    .setMessage("已保存，保存路径：${path}")
                    .addAction("OK") { dialog, _ ->
                    finish()
                    dialog.dismiss()
                }.show()
                Log.d("89757", "onFinish: $savePath")
            }

            override fun onProgress(progress: Int, progressTime: Long) {
                println("Audio-progress: $progress")
            }

            override fun onCancel() {
                println("Audio-onCancel")
            }

            // On failure, the loading view is hidden and only a tip is shown; the activity stays
            // open.
            override fun onError(message: String) {
                hideLoading()
                showErrorTip(topBar, "音频有误或已被处理过！")
            }
        }
        // The subscriber is kept in a field so onDestroy can dispose it if the export is still
        // running.
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmds.build()).subscribe(mRxFFmpegSubscriber!!)
    }

    override fun onResume() {
        super.onResume()
        // mMsec is 0 until onPause saves a position during playback, so the first resume seeks to
        // the beginning.
        mMediaPlayer.seekTo(mMsec)
    }

    private var mMsec = 0
    /**
     * A position is saved only when the player was playing, so a paused player keeps the value
     * from the previous pause.
     */
    override fun onPause() {
        if (mMediaPlayer.isPlaying) {
            qib_play.setImageResource(R.mipmap.ic_play)
            mMsec = mMediaPlayer.currentPosition
            mMediaPlayer.pause()
            stopSchedule(true)
        }
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the ticks first removes queued messages, so no tick reaches the player after it
        // is released.
        stopSchedule(true)
        mMediaPlayer.release()
        mRxFFmpegSubscriber?.dispose()
    }
}
