/*
 * Delegates both lookups to the static Download queries and returns their lists directly, with no
 * threading.
 */
package com.tv5.afrique.repository.download;

import com.tv5.afrique.model.Download;

import java.util.List;

public class DownloadRepositoryImpl implements DownloadRepository
{
	@Override
	public List<Download> getDownloadsInProgress()
	{
		return Download.getDownloadsInProgress();
	}

	@Override
	public List<Download> getDownloadsFinished()
	{
		return Download.getDownloadsFinished();
	}
}
