/*
 * Builds a Fresco image pipeline config from fixed limits: a bitmap memory cache capped at a
 * quarter of the maximum heap, plus two disk caches with the same size caps, one for small images
 * in the app's cache directory and a main one on external storage. The single static method keeps
 * no state, and the heap figure is read once at class load, so every call yields the same limits.
 * Bitmaps decode as RGB_565, network images may be resized and rotated, and network fetches go
 * through ElnImageDownloaderFetcher.
 */
package com.kw.music;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.disk.NoOpDiskTrimmableRegistry;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

public class ImagePipelineConfigUtils {

  private static final String IMAGE_PIPELINE_CACHE_DIR = "ImagePipelineCacheDefault";

  // small images cache
  private static final String IMAGE_PIPELINE_SMALL_CACHE_DIR = "ImagePipelineCacheSmall";

  /**
   * Heap ceiling reported by the runtime, read once when the class loads and narrowed from long to
   * int.
   */
  private static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();

  // we allocate 1/4 of our memory to bitmap
  private static final int MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 4;

  /*
   * Limit of small-size bitmap cache
   */
  private static final int MAX_SMALL_DISK_VERYLOW_CACHE_SIZE = 20 * ByteConstants.MB;
  private static final int MAX_SMALL_DISK_LOW_CACHE_SIZE = 60 * ByteConstants.MB;

  /**
   * Both disk caches shrink to these caps when the device reports low or very low free space;
   * otherwise MAX_DISK_CACHE_SIZE applies.
   */
  private static final int MAX_DISK_CACHE_VERYLOW_SIZE = 20 * ByteConstants.MB;
  private static final int MAX_DISK_CACHE_LOW_SIZE = 60 * ByteConstants.MB;

  private static final int MAX_DISK_CACHE_SIZE = 1000 * ByteConstants.MB;

  /**
   * Default implementation of ImagePipelineConfig
   */
  public static ImagePipelineConfig getDefaultImagePipelineConfig(Context context) {

    // The cache and its eviction queue are each capped at the quarter-heap figure, e.g. 64 MB on a
    // 256 MB heap, while entry counts and single-entry size are unbounded, so total bytes is the
    // only real limit.
    final MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(
            MAX_MEMORY_CACHE_SIZE,   // Max total size of elements in the cache (in bytes)
            Integer.MAX_VALUE,           // Max entries in the cache
            MAX_MEMORY_CACHE_SIZE,   // Max total size of elements in eviction queue (in bytes)
            Integer.MAX_VALUE,           // Max length of eviction queue
            Integer.MAX_VALUE);          // Max cache entry size

    // Hands back the same params object on every call, so the memory limits never change while the
    // pipeline runs.
    Supplier<MemoryCacheParams> bitmapCacheParamsSupplier = new Supplier<MemoryCacheParams>() {

      @Override
      public MemoryCacheParams get() {
        return bitmapCacheParams;
      }
    };

    // Kept in the app's internal cache directory; the no-op trim registry passes no trim events to
    // this cache.
    final DiskCacheConfig smallImagesDiskCacheConfig = DiskCacheConfig.newBuilder(context)
            .setBaseDirectoryPath(context.getApplicationContext().getCacheDir())
            .setBaseDirectoryName(IMAGE_PIPELINE_SMALL_CACHE_DIR)
            .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
            .setMaxCacheSizeOnLowDiskSpace(MAX_DISK_CACHE_LOW_SIZE)
            .setMaxCacheSizeOnVeryLowDiskSpace(MAX_DISK_CACHE_VERYLOW_SIZE)
            .setDiskTrimmableRegistry(NoOpDiskTrimmableRegistry.getInstance())
            .build();

    final DiskCacheConfig mainDiskCacheConfig = DiskCacheConfig.newBuilder(context)
            .setBaseDirectoryPath(Environment.getExternalStorageDirectory().getAbsoluteFile())
            .setBaseDirectoryName(IMAGE_PIPELINE_CACHE_DIR)
            .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
            .setMaxCacheSizeOnLowDiskSpace(MAX_DISK_CACHE_LOW_SIZE)
            .setMaxCacheSizeOnVeryLowDiskSpace(MAX_DISK_CACHE_VERYLOW_SIZE)
            .setDiskTrimmableRegistry(NoOpDiskTrimmableRegistry.getInstance())
            .build();

    // RGB_565 stores 2 bytes per pixel with no alpha instead of 4 for ARGB_8888, so a 1000x1000
    // bitmap takes about 2 MB rather than 4 MB.
    ImagePipelineConfig.Builder configBuilder = ImagePipelineConfig.newBuilder(context)
            .setBitmapsConfig(Bitmap.Config.RGB_565)  // use this for low-quality images (save memory)
            .setBitmapMemoryCacheParamsSupplier(bitmapCacheParamsSupplier)
            .setSmallImageDiskCacheConfig(smallImagesDiskCacheConfig)
            .setMainDiskCacheConfig(mainDiskCacheConfig)
            .setMemoryTrimmableRegistry(NoOpMemoryTrimmableRegistry.getInstance())
            .setResizeAndRotateEnabledForNetwork(true);

    NoOpMemoryTrimmableRegistry.getInstance().registerMemoryTrimmable(new MemoryTrimmable() {
      @Override public void trim(MemoryTrimType trimType) {
        final double suggestedTrimRatio = trimType.getSuggestedTrimRatio();

        // The trim type is matched by its suggested ratio, so any type whose ratio equals one of
        // these three triggers the clear and all others are ignored.
        if (MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == suggestedTrimRatio
                || MemoryTrimType.OnSystemLowMemoryWhileAppInBackground.getSuggestedTrimRatio()
                == suggestedTrimRatio
                || MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.getSuggestedTrimRatio()
                == suggestedTrimRatio
        ) {
          // Drops only the in-memory bitmap and encoded caches; files in the disk caches stay.
          ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
        }
      }
    });
    configBuilder.setNetworkFetcher(new ElnImageDownloaderFetcher());

    return configBuilder.build();
  }



}
