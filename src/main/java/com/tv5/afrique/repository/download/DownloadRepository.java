/*
 * Declares synchronous lookups of downloads that are in progress or finished.
 */
package com.tv5.afrique.repository.download;

import com.tv5.afrique.model.Download;

import java.util.List;

public interface DownloadRepository
{
	List<Download> getDownloadsInProgress();

	List<Download> getDownloadsFinished();
}
