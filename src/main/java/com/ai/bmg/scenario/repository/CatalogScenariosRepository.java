package com.ai.bmg.scenario.repository;

import com.ai.abc.jpa.repository.CustomRepository;
import com.ai.bmg.scenario.model.CatalogScenarios;

import java.io.Serializable;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 目录场景关系Repo
 */
@Repository
public interface CatalogScenariosRepository extends CustomRepository<CatalogScenarios, Serializable> {
	
	
	/**
	 * 根据目录id集合查询目录场景关系
	 * @param scenarioCatalogIds
	 * @return
	 * @throws Exception
	 */
	List<CatalogScenarios> findByScenarioCatalogIdIn(List<Long> scenarioCatalogIds) throws Exception;


    /**
     * 通过目标id查询目录来源
     * @param scenarioId
     * @return
     * @throws Exception
     */
    CatalogScenarios findByScenarioId(Long scenarioId)throws Exception;
    
    
    
    CatalogScenarios findByScenarioIdAndDataStatus(Long scenarioId,String dataStatus);

    /**
     * 删除目录
     *
     * @param scenarioId
     * @return
     * @throws Exception
     */
    int deleteCatalogScenariosByScenarioId(Long scenarioId) throws Exception;

    /**
     * 根据目录id查询所有场景目录信息
     *
     * @param catalogId
     * @return
     * @throws Exception
     */
    List<CatalogScenarios> findByScenarioCatalogId(Long catalogId) throws Exception;
	
}
