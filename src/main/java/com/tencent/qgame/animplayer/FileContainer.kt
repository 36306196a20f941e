/*
 * Wraps either a readable disk file or an asset as one media source. It can hand that source to a
 * MediaExtractor or serve byte reads with skipping. For files, call startRandomRead before skip or
 * read, because that is where the RandomAccessFile is opened; until then, read returns -1. For
 * assets, the constructor opens both the descriptor and a random-access stream, so reads work at
 * once. closeRandomRead stops reads for either kind, while close releases only the asset handles.
 */
package com.tencent.qgame.animplayer

import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.media.MediaExtractor

import java.io.File
import java.io.FileNotFoundException
import java.io.RandomAccessFile

class FileContainer {

  private var file: File? = null
  private var randomAccessFile: RandomAccessFile? = null
  private var isAssets: Boolean = false
  private var assetFd: AssetFileDescriptor? = null
  private var assetsInputStream: AssetManager.AssetInputStream? = null

  constructor(file: File) {
    this.isAssets = false
    this.file = file
    // Throws at construction if the path is missing, is not a regular file, or cannot be read.
    if (file.exists() && file.isFile && file.canRead()) {
    } else {
      throw FileNotFoundException("Unable to read $file")
    }
  }

  constructor(assetManager: AssetManager, assetsPath: String){
    this.isAssets = true
    assetFd = assetManager.openFd(assetsPath)
    assetsInputStream = assetManager.open(assetsPath, AssetManager.ACCESS_RANDOM) as AssetManager.AssetInputStream
  }

  fun setDataSource(extractor: MediaExtractor){
    if (isAssets){
      if (assetFd == null){
        return
      }

     // A negative declared length means the descriptor runs to the end of its file, so the
     // overload without offset and length is used.
     if (assetFd?.declaredLength!! < 0){
       extractor.setDataSource(assetFd!!.fileDescriptor)
     }else{
       extractor.setDataSource(assetFd!!.fileDescriptor, assetFd!!.startOffset, assetFd!!.declaredLength)
     }
    }else{
      file?.let { extractor.setDataSource((it).toString()) }
    }
  }

  fun startRandomRead() {
    if (isAssets){
    }else{
      file?.let {
        randomAccessFile = RandomAccessFile(it, "r")
      }
    }
  }

  fun skip(l: Long){
    if (isAssets){
      assetsInputStream?.skip(l)
    }else{
      // skipBytes takes an Int, so the Long count is narrowed here.
      randomAccessFile?.skipBytes(l.toInt())
    }
  }

  fun read(b: ByteArray, off: Int, len: Int): Int {
    if (isAssets) {
      return assetsInputStream?.read(b, off, len) ?: -1
    }else{
      return randomAccessFile?.read(b, off, len) ?: -1
    }
  }

  fun closeRandomRead() {
    if (isAssets){
      assetsInputStream?.close()
    }else{
      randomAccessFile?.close()
    }
  }

  fun close() {
    if (isAssets){
      assetFd?.close()
      assetsInputStream?.close()
    }
  }
}
