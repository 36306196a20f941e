// Stand-in for Glide 4.x (com.bumptech.glide, bumptech/glide).
package com.bumptech.glide.load;

public enum DataSource { LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE }
