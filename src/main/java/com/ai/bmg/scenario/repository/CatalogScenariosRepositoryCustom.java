/*
 * Declares a hand-written lookup that returns, for one catalog id, each linked scenario id wrapped
 * in a map.
 */
package com.ai.bmg.scenario.repository;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface CatalogScenariosRepositoryCustom {
	/**
	 * scenarioCatalogId:目录id
	 * @return
	 * @throws Exception
	 */
	List<Map> findAllScenarioIdByScenarioCdatalogId(Long scenarioCatalogId) throws Exception;
}
