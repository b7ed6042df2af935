/*
 * Loads voice files by name from a base disk directory, returning an existing file at once and
 * otherwise downloading it on a five-thread pool. Each download is written to a temp file in the
 * same directory and renamed to its final name only after the whole stream is read; a failed
 * download yields null. Results reach the caller through VoiceCallback via a Handler made in
 * loadVoiceFile. Found or downloaded files are also recorded in a shared soft-reference map
 * guarded by synchronizing on it.
 */
package com.jw.iworker.util.voice;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncVoiceLoader {
	private static final String TAG = AsyncVoiceLoader.class
			.getSimpleName();
	//单例
	private static AsyncVoiceLoader Voiceinstance = new AsyncVoiceLoader();
	/**
	 * Keyed by voice name; soft references let the garbage collector drop entries under memory
	 * pressure. Writes from the calling thread and from pool threads synchronize on this map.
	 */
	private static HashMap<String, SoftReference<File>> VoiceFILECache = new HashMap<String, SoftReference<File>>();
	public static HashMap<String, String> VoiceDownLoadCache = new HashMap<String, String>();
	//线程池对象，固定数量的线程池
	private ExecutorService Voice_executorService = Executors.newFixedThreadPool(5);

	public static AsyncVoiceLoader getInstance() {
		return Voiceinstance;
	}

	public interface VoiceCallback {
		public void VoiceLoaded(File file,String url);
	}

	/**
	 * 加载语音文件，本地不存在时异步下载
	 *
	 * @param VoiceName
	 * @param VoiceUrl
	 * @param fileCallback
	 * @param isAlwayCallback
	 *            本地文件已存在时是否也回调
	 * @return 本地已存在的语音文件，否则为 null
	 */
	public File loadVoiceFile(final String VoiceName, final String VoiceUrl, final VoiceCallback fileCallback,
							  boolean isAlwayCallback) {
		File voiceFile;
		String savePath = FileUtils.BASE_VOICE_DISK_DIR;
		File savedir = new File(savePath);
		if (!savedir.exists()) {
			savedir.mkdirs();
		}

		if (StringUtils.isBlank(savePath)) {
			ToastUtils.showShort("无法保存语音，请检查SD卡是否挂载");
			return null;
		}
		voiceFile = new File(FileUtils.BASE_VOICE_DISK_DIR, VoiceName);

		if (voiceFile.exists() && voiceFile != null) {
			synchronized (VoiceFILECache) {
				VoiceFILECache.put(VoiceName, new SoftReference<File>(voiceFile));
			}
				// When the file already exists, the callback runs synchronously on the calling
				// thread, and only if isAlwayCallback is true; the file is returned either way.
				if (isAlwayCallback) {
					fileCallback.VoiceLoaded(voiceFile, VoiceUrl);
				}
		} else {
			voiceFile = null;
			// A Handler built without a Looper binds to the calling thread's Looper, so the
			// download result is delivered back on that thread, and the caller must have a Looper.
			final Handler handler = new Handler() {
				public void handleMessage(Message message) {
					fileCallback.VoiceLoaded((File) message.obj, VoiceUrl);
				}
			};

			// 单独开启一个下载语音的线程
			Voice_executorService.submit(new Runnable() {
				public void run() {
					File file = null;
					try {
						file = downloadFromUrlAndSaveToSdCard(VoiceUrl, VoiceName);
					} catch (Exception e) {
						Log.e(TAG, e.toString());
					}

					if (file != null) {
						// 把下载后的语音文件放到缓存中
						synchronized (VoiceFILECache) {
							VoiceFILECache.put(VoiceName, new SoftReference<File>(file));
						}
					} else {
						File photoFile = new File(FileUtils.BASE_VOICE_DISK_DIR + VoiceName);
						photoFile.delete();
					}

					// 发送消息给调用语音的线程
					Message message = handler.obtainMessage(0, file);
					// The message carries the downloaded file, or null after a failure, and the
					// callback receives it unchanged.
					handler.sendMessage(message);
				}
			});
		}
		// Null here means the result will arrive later through the callback.
		return voiceFile;
	}

	/**
	 * 下载语音，并存到SD卡中
	 *
	 * @param path
	 * @param voiceName
	 * @return
	 */
	private static File downloadFromUrlAndSaveToSdCard(final String path, String voiceName) {
		if (StringUtils.isBlank(voiceName)) {
			return null;
		}
		try {
			createStoreVoiceDir();
		}catch (Exception e){
			Log.e(TAG, e.toString());
		}
		InputStream is = null;
		URLConnection conn = null;
		FileOutputStream fos = null;

		File photoFile = null;
		File tmpFile = null;
		try {
			URL url = new URL(path);
			conn = url.openConnection();
			conn.setReadTimeout(20000);
			conn.connect();
			is = conn.getInputStream();
			if (is == null) {
				throw new RuntimeException(
						"stream is null,Request URL is [" + path + "]");
			}
			photoFile = new File(FileUtils.BASE_VOICE_DISK_DIR + voiceName);

			if (photoFile.exists()){
				photoFile.delete();
			}
			photoFile.getParentFile().mkdirs();
			// Writing to a temp file in the target directory keeps a partly downloaded file from
			// ever appearing under the final name; the later rename publishes it in one step.
			tmpFile = File.createTempFile("voice", ".tmp", photoFile.getParentFile());
			fos = new FileOutputStream(tmpFile);
			byte[] buf = new byte[1024];
			int numread;
			while ((numread = is.read(buf)) > 0) {
				// Bytes are written only while FileUtils.isExistSDCard is true.
				if (FileUtils.isExistSDCard) {
					fos.write(buf, 0, numread);
				}

			}
			fos.close();
			// A failed rename throws, so the catch deletes the temp file and returns null.
			if (!tmpFile.renameTo(photoFile)) {
				throw new IOException("rename failed for [" + photoFile + "]");
			}
		} catch (Exception ex) {
			// A partly written temp file is deleted and not returned.
			Log.e(TAG, ex.toString());
			if (tmpFile != null) {
				tmpFile.delete();
			}
			// 下载失败时不返回不完整的文件
			photoFile = null;
		} finally {
			FileUtils.closeQuietly(is);
			FileUtils.closeQuietly(fos);
		}
		return photoFile;
	}
	public static void createStoreVoiceDir() throws IOException {
		if (FileUtils.isExistSDCard) {
			File dir = new File(FileUtils.BASE_VOICE_DISK_DIR);
			if (!dir.exists()) {
				dir.mkdirs();
			}
		}
	}
}
