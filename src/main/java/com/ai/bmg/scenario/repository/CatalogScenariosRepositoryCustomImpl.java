/*
 * Implements the catalog-to-scenario lookup with a native SQL query through the injected
 * EntityManager, turning each SCENARIO_ID it returns into a single-entry map keyed scenarioId.
 */
package com.ai.bmg.scenario.repository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Service;

@Service
public class CatalogScenariosRepositoryCustomImpl implements CatalogScenariosRepositoryCustom{

	@PersistenceContext
	private EntityManager entityManager;
	
	@Override
	public List<Map> findAllScenarioIdByScenarioCdatalogId(Long scenarioCatalogId) throws Exception{
		
		String sql = "SELECT SCENARIO_ID FROM BP_CATALOG_SCENARIOS WHERE SCENARIO_CATALOG_ID="+scenarioCatalogId;
        List list = entityManager.createNativeQuery(sql).getResultList();
        List<Map> retList = new ArrayList<>();
        if (null != list && list.size()>0){
            for (Object obj:list) {
            	Map map = new HashMap<>();
                // A single-column native query yields one plain value per row, not an Object[].
                // Going through toString lets Long.valueOf accept whatever numeric type the driver
                // returns, so 101 becomes 101L; a null value still adds an empty map.
                if (obj != null) {map.put("scenarioId", Long.valueOf(obj.toString()));}
                retList.add(map);
            }
        }
		
		
		return retList;
	}

	
	
	
}
