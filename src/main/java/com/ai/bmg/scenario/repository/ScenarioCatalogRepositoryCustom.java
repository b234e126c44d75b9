package com.ai.bmg.scenario.repository;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface ScenarioCatalogRepositoryCustom {
	/**
	 * SCENARIO_CATALOG_ID查询所有父类SCENARIO_CATALOG_ID，NAME
	 * @return
	 * @throws Exception
	 */
	List<Map> findByScenarioCatalogParent() throws Exception;
	/**
	 * tenantCode查询场景目录
	 * @return
	 * @throws Exception
	 */
	List<Map> findScenarioCatalogByTenantCode(String tenantCode) throws Exception;
	/**
	 * 通过场景编号查询父级目录
	 * @param scenarioIds  :（*,*,*）
	 * @return
	 * @throws Exception
	 */
	List<Map> findScenarioCatalogByScenarioIds(String scenarioIds) throws Exception;
	
	/**
	 * 根据场景id查询公共目录信息
	 * @param scenarioIds
	 * @return
	 * @throws Exception
	 */
	List<Map> findScenarioCatalogInfoByScenarioIds(String scenarioIds) throws Exception;
	
	/**
	 * 根据租户id查询父级目录信息
	 * @param tenantId
	 * @return
	 * @throws Exception
	 */
	List<Map> findScenarioCatalogByTenantId(String tenantId) throws Exception;
	
	/**
	 * 根据租户id查询公共
	 * @param tenantId
	 * @return
	 * @throws Exception
	 */
	List<Map> findScenarioCatalogByTenantId2(String tenantId) throws Exception;
	
	/**
     * 根据父级目录id查询子级目录数
     * @return
     * @throws Exception
     */
    Long countByParentCatalogId(Long pCatalogId) throws Exception;
	
    /**根据父级目录和租户id查询子级目录数
     * @param pCatalogId
     * @param tenantId
     * @return
     * @throws Exception
     */
    Long findNumByScenarioCatalogIdAndTenantId(Long pCatalogId,Long tenantId)throws Exception;

    /**通过目录id查询它所有场景
     * @param scenarioCatalogId
     * @return
     * @throws Exception
     */
    List<Map> getScenarioCatalogIdAndParentCatalogIdByScenarioCatalogId(Long scenarioCatalogId)throws Exception;
}
