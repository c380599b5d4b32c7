package jp.co.ixnerex.toaster.video.resume;

import scala.ab;

public interface ResumeStore {
	/**
	 * 指定のプレイバックIDに対応したレジューム位置を取り出す
	 * @param playbackId プレイバックID
	 * @return 存在すればレジューム位置
	 */
	int getPosition(String playbackId);
	
	
	/**
	 * 指定のプレイバックIDに対応したレジューム位置を登録する
	 * @param playbackId プレイバックID
	 * @param position レジューム位置
	 */
	void putPosition(String playbackId, int position);
	
	
	/**
	 * Unlike getPosition, this gives an optional result. readPosition supplies the fallback when
	 * the result is empty.
	 */
	ab<Object> findPosition(String playbackId);
	
	
	/**
	 * 位置情報をすべてクリアする
	 */
	void clear();
	
}
