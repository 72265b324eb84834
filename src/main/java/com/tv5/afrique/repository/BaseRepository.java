/*
 * Empty abstract base that repository classes, such as the paginated one, extend.
 */
package com.tv5.afrique.repository;

public abstract class BaseRepository {
}
