/*
 * Declares the custom scenario lookups that ScenarioRepositoryCustomImpl implements. Some are
 * searches that return Scenario entities filtered by optional text, status, scenario ids and
 * tenant ids. The others are report queries that return rows as untyped maps, keyed by fixed names
 * or by a count key. Every method declares throws Exception, so callers must handle or rethrow it.
 */
package com.ai.bmg.scenario.repository;

import com.ai.bmg.scenario.model.Scenario;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface ScenarioRepositoryCustom {
	/**
	 * In the implementation, secTenantId is matched against rows with createTenantType 0 and
	 * tenantIds against rows with type 1, while tags is a substring filter.
	 */
	public List<Scenario> findByNameLikeOrCodeLikeAndStatusAndScenarioIdIn(String search, Scenario.Status status,
			List<Long> scenarioIds, Long secTenantId, List<Long> tenantIds, String tags) throws Exception;

	public List<Scenario> findByNameLikeOrCodeLikeAndStatusAndScenarioIdNotIn(String search, Scenario.Status status,
			List<Long> scenarioIds) throws Exception;

	public List<Scenario> findAllScenario() throws Exception;
	
	public List<Scenario> findAllScenarioByTenantId(Long tenantId) throws Exception;

	public List<Scenario> findAllScenarioByTenantIds(List<Long> tenantIds) throws Exception;

	public List<Scenario> findByNameLikeOrCodeLikeAndStatusAndTenantIdIn(String search, Scenario.Status status,
			List<Long> tenantIds) throws Exception;

	public List<Scenario> findByNameLikeOrCodeLikeAndStatusAndTenantIdInAndScenarioIdNotIn(String search, Scenario.Status status,
			List<Long> tenantIds, List<Long> scenarioIds) throws Exception;

	public List<Map> findScenarioByScenarioCatalogName(String name) throws Exception;

	public List<Map> findScenarioInfoByAbilityId(Long abilityId) throws Exception;
	
	/**
	 * Returns 0 only when the matched id is null; no match or several matches come out as
	 * exceptions from the implementation.
	 */
	public Long findScenarioIdByScenarioName(String scenarioName) throws Exception;

	public List<Map> findAllScenarioAbilityDomainExtension(Long tenantId) throws Exception;

	public List<Map> findTodayScenarioAbilityDomainExtension(Long tenantId, String todayDate, String todayDatef)
			throws Exception;

	public List<Map> findSelfScenarioAbilityDomainExtension(Long tenantId, List<Long> tenantIds) throws Exception;

	public List<Map> findTodaySelfScenarioAbilityDomainExtension(Long tenantId, List<Long> tenantIds, String todayDate,
			String todayDatef) throws Exception;
	
	public List<Map> findAllCataScenarioTenantInfoList() throws Exception;
}
